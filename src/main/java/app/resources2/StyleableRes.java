/*
 * Holds int arrays of values together with many small int fields, all between 0 and 35. Those
 * fields fit as positions into the arrays. Nothing in this class ties a field to a particular
 * array. Several fields share the same number, so a number alone does not identify a field. Some
 * arrays hold exactly the same values but are separate objects. Reading a field as an index into
 * an array shorter than that index throws ArrayIndexOutOfBoundsException.
 */
package app.resources2;

public abstract class StyleableRes {

    /**
     * The fields from valueA0 to valueU0 run from 13 to 33 in steps of one, and valueV0 then skips
     * to 35.
     */
    public static int valueA0 = 13;
    /**
     * valueA1, valueB1 and valueC1 hold 7, 8 and 9, the same numbers as valueL1, valueM1 and
     * valueN1.
     */
    public static int valueA1 = 7;
    public static int valueB0 = 14;
    public static int valueB1 = 8;
    public static int valueC0 = 15;
    public static int valueC1 = 9;
    /**
     * The fields from valueD to valueO, without a suffix, run from 0 to 11 in alphabetical order.
     */
    public static int valueD = 0;
    public static int valueD0 = 16;
    public static int valueE = 1;
    public static int valueE0 = 17;
    /**
     * The fields from valueE1 to valueN1 run from 0 to 9.
     */
    public static int valueE1 = 0;
    public static int valueF = 2;
    public static int valueF0 = 18;
    public static int valueF1 = 1;
    public static int valueG = 3;
    public static int valueG0 = 19;
    public static int valueG1 = 2;
    public static int valueH = 4;
    public static int valueH0 = 20;
    public static int valueH1 = 3;
    public static int valueI = 5;
    public static int valueI0 = 21;
    public static int valueI1 = 4;
    public static int valueJ = 6;
    public static int valueJ0 = 22;
    public static int valueJ1 = 5;
    public static int valueK = 7;
    public static int valueK0 = 23;
    public static int valueK1 = 6;
    public static int valueL = 8;
    public static int valueL0 = 24;
    public static int valueL1 = 7;
    public static int valueM = 9;
    public static int valueM0 = 25;
    public static int valueM1 = 8;
    public static int valueN = 10;
    public static int valueN0 = 26;
    public static int valueN1 = 9;
    public static int valueO = 11;
    public static int valueO0 = 27;
    public static int valueP0 = 28;
    public static int valueQ0 = 29;
    public static int valueR0 = 30;
    public static int valueS0 = 31;
    public static int valueT0 = 32;
    public static int valueU0 = 33;
    /**
     * Index 35 needs an array of at least 36 entries; only styleableO (127) and styleableAm0 (36)
     * are that long, and for styleableAm0 it is the last slot.
     */
    public static int valueV0 = 35;
    /**
     * valueZ and valueZ0 both hold 1.
     */
    public static int valueY = 0;
    public static int valueZ = 1;
    public static int valueZ0 = 1;
    public static int valueLa0 = 2;
    public static int valueLa1 = 2;
    public static int valueLb0 = 3;
    public static int valueLc1 = 2;
    public static int valueLd1 = 3;
    /**
     * valueLg0 to valueLj0 run from 0 to 3, a second short sequence that starts again at zero.
     */
    public static int valueLg0 = 0;
    public static int valueLh0 = 1;
    public static int valueLi0 = 2;
    public static int valueLj0 = 3;
    /**
     * valueLj1 to valueLn1 run from 1 to 5.
     */
    public static int valueLj1 = 1;
    public static int valueLk1 = 2;
    public static int valueLl1 = 3;
    public static int valueLm1 = 4;
    /**
     * valueLn0 to valueLz0 run from 0 to 12. Index 12 needs at least 13 entries, and only ten
     * arrays qualify: A, N, O, Ad0, Am0, Be1, Bh1, Br1, BO1 and BP1.
     */
    public static int valueLn0 = 0;
    public static int valueLn1 = 5;
    public static int valueLo0 = 1;
    public static int valueLp0 = 2;
    public static int valueLq0 = 3;
    public static int valueLr0 = 4;
    /**
     * valueLs to valueLx, without a suffix, run from 0 to 5.
     */
    public static int valueLs = 0;
    public static int valueLs0 = 5;
    public static int valueLt = 1;
    public static int valueLt0 = 6;
    /**
     * valueLt1 to valueLz1 run from 0 to 6.
     */
    public static int valueLt1 = 0;
    public static int valueLu = 2;
    public static int valueLu0 = 7;
    public static int valueLu1 = 1;
    public static int valueLv = 3;
    public static int valueLv0 = 8;
    public static int valueLv1 = 2;
    public static int valueLw = 4;
    public static int valueLw0 = 9;
    public static int valueLw1 = 3;
    public static int valueLx = 5;
    public static int valueLx0 = 10;
    public static int valueLx1 = 4;
    public static int valueLy0 = 11;
    public static int valueLy1 = 5;
    public static int valueLz0 = 12;
    public static int valueLz1 = 6;

    /**
     * Has 29 entries, so valid positions are 0 to 28; the values are in ascending order, and five
     * of them recur in styleableE.
     */
    public static int[] styleableA = new int[] {
        2130968661,
        2130968668,
        2130968669,
        2130968929,
        2130968930,
        2130968931,
        2130968932,
        2130968933,
        2130968934,
        2130968990,
        2130969039,
        2130969040,
        2130969081,
        2130969267,
        2130969275,
        2130969282,
        2130969283,
        2130969288,
        2130969314,
        2130969343,
        2130969488,
        2130969664,
        2130969764,
        2130969786,
        2130969787,
        2130969975,
        2130969979,
        2130970124,
        2130970138
    };

    /**
     * A one-entry array, so position 0 is its only valid index; the same value opens styleableAB
     * and styleableAV.
     */
    public static int[] styleableB = new int[] {
        16842931
    };

    public static int[] styleableC = new int[] {
        16843071
    };

    /**
     * Empty, so any index into it throws and iteration over it does nothing.
     */
    public static int[] styleableD = new int[] {

    };

    /**
     * Six entries; all but the third, 2130968840, also appear in styleableA.
     */
    public static int[] styleableE = new int[] {
        2130968661,
        2130968668,
        2130968840,
        2130969267,
        2130969979,
        2130970138
    };

    public static int[] styleableF = new int[] {
        2130969112,
        2130969323
    };

    public static int[] styleableG = new int[] {
        16842994,
        2130968751,
        2130968754,
        2130969477,
        2130969478,
        2130969660,
        2130969914,
        2130969923
    };

    /**
     * Holds the same six values, in the same order, as styleableBp1.
     */
    public static int[] styleableH = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * The second value here is also the first of styleableJ and the only entry of styleableBq1.
     */
    public static int[] styleableI = new int[] {
        16842960,
        16843161
    };

    public static int[] styleableJ = new int[] {
        16843161,
        16843849,
        16843850,
        16843851
    };

    public static int[] styleableK = new int[] {
        16843033,
        2130969945,
        2130970121,
        2130970122
    };

    public static int[] styleableL = new int[] {
        16843074,
        2130970115,
        2130970116,
        2130970117
    };

    public static int[] styleableM = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    /**
     * 22 entries, so positions 0 to 21 are valid.
     */
    public static int[] styleableN = new int[] {
        16842804,
        2130968654,
        2130968655,
        2130968656,
        2130968657,
        2130968658,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969085,
        2130969148,
        2130969188,
        2130969197,
        2130969378,
        2130969470,
        2130970029,
        2130970084
    };

    /**
     * With 127 entries, the largest array here, every small int field in this class is a valid
     * position into it.
     */
    public static int[] styleableO = new int[] {
        16842839,
        16842926,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968616,
        2130968622,
        2130968623,
        2130968624,
        2130968625,
        2130968652,
        2130968713,
        2130968743,
        2130968744,
        2130968745,
        2130968746,
        2130968747,
        2130968756,
        2130968757,
        2130968787,
        2130968798,
        2130968854,
        2130968855,
        2130968856,
        2130968858,
        2130968859,
        2130968860,
        2130968861,
        2130968886,
        2130968888,
        2130968910,
        2130968944,
        2130969030,
        2130969035,
        2130969036,
        2130969042,
        2130969047,
        2130969068,
        2130969069,
        2130969077,
        2130969078,
        2130969080,
        2130969282,
        2130969302,
        2130969473,
        2130969474,
        2130969475,
        2130969476,
        2130969479,
        2130969480,
        2130969481,
        2130969482,
        2130969483,
        2130969484,
        2130969485,
        2130969486,
        2130969487,
        2130969709,
        2130969710,
        2130969711,
        2130969763,
        2130969765,
        2130969794,
        2130969796,
        2130969797,
        2130969798,
        2130969878,
        2130969882,
        2130969884,
        2130969885,
        2130969936,
        2130969937,
        2130969991,
        2130970052,
        2130970054,
        2130970055,
        2130970056,
        2130970058,
        2130970059,
        2130970060,
        2130970061,
        2130970072,
        2130970073,
        2130970141,
        2130970142,
        2130970144,
        2130970145,
        2130970186,
        2130970202,
        2130970203,
        2130970204,
        2130970205,
        2130970206,
        2130970207,
        2130970208,
        2130970209,
        2130970210,
        2130970211
    };

    public static int[] styleableP = new int[] {
        16843534,
        2130969884
    };

    public static int[] styleableQ = new int[] {
        2130968630
    };

    /**
     * Its six values appear, in the same relative order, inside styleableBs1 and styleableBD1,
     * which hold four more values.
     */
    public static int[] styleableR = new int[] {
        16843247,
        16843248,
        16843249,
        2130969038,
        2130969985,
        2130969986
    };

    public static int[] styleableY = new int[] {
        16843173,
        16843551,
        16844359,
        2130968631,
        2130969368
    };

    public static int[] styleableZ = new int[] {
        16843015,
        2130968748,
        2130968758,
        2130968759
    };

    public static int[] styleableAA = new int[] {
        2130969367,
        2130969964
    };

    public static int[] styleableAB = new int[] {
        16842931,
        2130969384,
        2130969385,
        2130969386,
        2130969438,
        2130969449,
        2130969450
    };

    /**
     * 12 entries, one short of the 13 that index 12 would need.
     */
    public static int[] styleableAC = new int[] {
        16843250,
        16843251,
        16843252,
        16843253,
        16843254,
        16843255,
        2130969031,
        2130969032,
        2130969033,
        2130969037,
        2130969667,
        2130969766
    };

    public static int[] styleableAP = new int[] {
        2130968646,
        2130968648,
        2130968689,
        2130968853,
        2130969059,
        2130969204,
        2130969935,
        2130970095
    };

    public static int[] styleableAQ = new int[] {
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195
    };

    public static int[] styleableAR = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969187,
        2130969196,
        2130969197,
        2130969198,
        2130970173
    };

    public static int[] styleableAS = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static int[] styleableAT = new int[] {
        16843173,
        16844052
    };

    public static int[] styleableAU = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130969040,
        2130969045,
        2130969584,
        2130969909
    };

    public static int[] styleableAV = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static int[] styleableAW = new int[] {
        16843436,
        16843437
    };

    /**
     * Holds the same four values, in the same order, as styleableAf0.
     */
    public static int[] styleableAX = new int[] {
        16842930,
        16843256,
        2130969099,
        2130969100
    };

    public static int[] styleableAc0 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    /**
     * 23 entries; five of styleableAc0's six values appear here too.
     */
    public static int[] styleableAd0 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968591,
        2130968611,
        2130968613,
        2130968634,
        2130968928,
        2130969295,
        2130969296,
        2130969674,
        2130969907,
        2130970147
    };

    public static int[] styleableAe0 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969784,
        2130969969
    };

    public static int[] styleableAf0 = new int[] {
        16842930,
        16843256,
        2130969099,
        2130969100
    };

    public static int[] styleableAk0 = new int[] {
        16843126,
        16843465,
        2130969695
    };

    public static int[] styleableAl0 = new int[] {
        2130969955
    };

    /**
     * 36 entries, so valueV0 = 35 addresses its last slot.
     */
    public static int[] styleableAm0 = new int[] {
        16842754,
        16842765,
        16842766,
        16842994,
        16843233,
        16843238,
        16843240,
        16843241,
        16843242,
        16843243,
        16843244,
        16843245,
        16843246,
        16843491,
        16844124,
        16844129,
        2130968627,
        2130968629,
        2130969020,
        2130969024,
        2130969087,
        2130969202,
        2130969288,
        2130969293,
        2130969332,
        2130969364,
        2130969380,
        2130969692,
        2130969725,
        2130969883,
        2130969903,
        2130969925,
        2130969984,
        2130970124,
        2130970181,
        2130970201
    };

    /**
     * Holds the same four values as styleableBX0, in a separate array, so writing into one does
     * not change the other.
     */
    public static int[] styleableBW0 = new int[] {
        16842994,
        16843049,
        16843050,
        2130968628
    };

    public static int[] styleableBX0 = new int[] {
        16842994,
        16843049,
        16843050,
        2130968628
    };

    public static int[] styleableBY0 = new int[] {
        16843239,
        2130969325,
        2130969693
    };

    public static int[] styleableBb1 = new int[] {
        16843039,
        16843040,
        2130969549,
        2130969554
    };

    /**
     * 23 entries in ascending order; all ten AttrRes values occur here, for example attrA at
     * position 0 and attrJ at position 21.
     */
    public static int[] styleableBe1 = new int[] {
        2130968783,
        2130969034,
        2130969070,
        2130969079,
        2130969767,
        2130969768,
        2130969769,
        2130969770,
        2130969771,
        2130969772,
        2130969773,
        2130969774,
        2130969775,
        2130969776,
        2130969777,
        2130969778,
        2130969779,
        2130969780,
        2130969847,
        2130969881,
        2130969989,
        2130969990,
        2130970215
    };

    public static int[] styleableBf1 = new int[] {
        2130969700,
        2130969707
    };

    public static int[] styleableBg1 = new int[] {
        16842948,
        16842987,
        16842993,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969383,
        2130969845,
        2130969934,
        2130969946
    };

    /**
     * 29 entries, the same length as styleableA, so positions 0 to 28 are valid.
     */
    public static int[] styleableBh1 = new int[] {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968637,
        2130968638,
        2130968653,
        2130968660,
        2130968670,
        2130968833,
        2130968918,
        2130969012,
        2130969206,
        2130969264,
        2130969274,
        2130969297,
        2130969380,
        2130969791,
        2130969792,
        2130969870,
        2130969871,
        2130969877,
        2130969974,
        2130969983,
        2130970179,
        2130970192
    };

    public static int[] styleableBi1 = new int[] {
        16842994,
        16843062,
        2130968621,
        2130969589,
        2130969880,
        2130969912
    };

    public static int[] styleableBo1 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969764
    };

    public static int[] styleableBp1 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static int[] styleableBq1 = new int[] {
        16843161
    };

    /**
     * 14 entries, the shortest of the arrays that index 12 fits.
     */
    public static int[] styleableBr1 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969913,
        2130969938,
        2130969987,
        2130969988,
        2130969992,
        2130970105,
        2130970106,
        2130970107,
        2130970152,
        2130970162,
        2130970163
    };

    /**
     * Holds the same ten values as styleableBD1; they are separate arrays, so an edit to one is
     * not seen through the other.
     */
    public static int[] styleableBs1 = new int[] {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130969038,
        2130969985,
        2130969986,
        2130969993,
        2130969994
    };

    public static int[] styleableBD1 = new int[] {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130969038,
        2130969985,
        2130969986,
        2130969993,
        2130969994
    };

    public static int[] styleableBO1 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969188,
        2130969197,
        2130970029,
        2130970084
    };

    /**
     * 30 entries, so positions 0 to 29 are valid.
     */
    public static int[] styleableBP1 = new int[] {
        16842927,
        16843072,
        2130968749,
        2130968842,
        2130968843,
        2130968929,
        2130968930,
        2130968931,
        2130968932,
        2130968933,
        2130968934,
        2130969488,
        2130969490,
        2130969547,
        2130969585,
        2130969661,
        2130969662,
        2130969764,
        2130969975,
        2130969977,
        2130969978,
        2130970124,
        2130970128,
        2130970129,
        2130970130,
        2130970131,
        2130970132,
        2130970133,
        2130970135,
        2130970136
    };

    public static int[] styleableBQ1 = new int[] {
        16842752,
        16842970,
        2130969702,
        2130969705,
        2130970094
    };

    public static int[] styleableBR1 = new int[] {
        16842964,
        2130968670,
        2130968671
    };

    public static int[] styleableBS1 = new int[] {
        16842960,
        16842994,
        16842995
    };
}
