/*
 * Exposes the mainColor colour id as a static int that code can read without the generated R
 * class; the field is not final.
 */
package com.belreza.resources;

/**
 * Holds one public static int per colour resource, in the style of ResourceIds. The value is
 * pinned in res/values/public.xml, so it matches the id that aapt gives mainColor.
 */
public final class ColorRes
{
    public static int mainColor = 2131034112;
}
