package app.common;

/**
 * Tags a type as a plain marker value, such as an empty placeholder entry; it declares no members.
 */
public interface Marker {
}
