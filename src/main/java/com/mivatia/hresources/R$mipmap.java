package com.mivatia.hresources;

/**
 * Mipmap IDs use type byte 0x03, separate from drawable's 0x02.
 */
public final class R$mipmap { 
	/**
	 * Entry index 0: the first entry of the mipmap type.
	 */
	public static final int lite_icon=0x7f030000;
}
