/*
 * Holds style resource ids as literal integers in public, non-final static fields. Because they
 * are not R references, they stay as written whatever ids the resource build assigns, and any code
 * can reassign them at runtime. Their order follows the letter suffixes, and the numeric sequence
 * has gaps.
 */
package app.ids;

public abstract class LayoutResIds {
    public static int
            styleResIda = 2131755008,
            styleResIdb = 2131755009,
            styleResIdc = 2131755010,
            styleResIdd = 2131755012,
            styleResIde = 2131755013,
            styleResIdf = 2131755014,
            styleResIdg = 2131755015,
            styleResIdh = 2131755016,
            styleResIdi = 2131755017,
            styleResIdj = 2131755018,
            styleResIdk = 2131755019,
            styleResIdl = 2131755020,
            styleResIdm = 2131755021,
            styleResIdn = 2131755022,
            styleResIdo = 2131755023,
            styleResIdp = 2131755024,
            styleResIdq = 2131755025,
            styleResIdr = 2131755026,
            styleResIds = 2131755027,
            styleResIdt = 2131755028,
            styleResIdu = 2131755029,
            styleResIdv = 2131755030,
            styleResIdw = 2131755031,
            styleResIdx = 2131755033,
            styleResIdy = 2131755034,
            styleResIdz = 2131755035,
            styleResIdA = 2131755036;
}
