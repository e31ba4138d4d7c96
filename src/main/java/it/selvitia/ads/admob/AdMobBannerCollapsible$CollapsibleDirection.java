/*
 * Names the two directions, bottom and top, that `AdMobBanner` stores in its
 * `collapsibleDirection` field.
 */
package it.selvitia.ads.admob;

public enum AdMobBannerCollapsible$CollapsibleDirection {
    COLLAPSIBLE_BOTTOM,
    COLLAPSIBLE_TOP
}
