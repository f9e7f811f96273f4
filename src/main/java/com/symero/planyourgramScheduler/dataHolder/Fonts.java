/*
 * Holds the asset path of the light font that CustomFontTextView loads.
 */
package com.symero.planyourgramScheduler.dataHolder;

public interface Fonts {
    public static  final String proxima_nova_light="fonts/ProximaNova-Light.otf";

}
