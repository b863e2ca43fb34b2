package com.mivatia.hresources;

public final class R {
}
