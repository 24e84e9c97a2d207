/*
 * Categories a token URI can be sorted into, from JSON to media kinds, plus UNKNOWN.
 */
package app.nft.media;

public enum NftUriType {
    JSON,
    IMAGE_HTTP,
    TEXT,
    AUDIO,
    VIDEO,
    UNKNOWN
}
