package com.mivatia.mresources;

public final class R {
}
