package com.mivatia.mresources;

/**
 * Mipmap IDs use type byte 0x03, so this is entry 0.
 */
public final class R$mipmap
{
    public static final int lite_icon = 0x7F030000;

    public R$mipmap()
    {
    }
}
