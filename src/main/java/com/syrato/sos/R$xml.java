package com.syrato.sos;

/**
 * XML IDs carry type byte 0x06. For example, 2131099648 is 0x7F060000. The three entries are 0 to
 * 2.
 */
public final class R$xml {
    public static final int diary_widget_meta_data = 2131099648;
    public static final int global_tracker = 2131099649;
    public static final int panic_widget_meta_data = 2131099650;
}
