package com.telvovia.stbemu.managers;

import com.b.a.a.e_2;

import java.io.File;

final class WritableDirectoryPredicate implements e_2 {
    private static final WritableDirectoryPredicate INSTANCE = new
  WritableDirectoryPredicate();

    private WritableDirectoryPredicate() {}

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public boolean a(Object input) {
        return AppUpdater.isWritableDirectory((File) input);
    }
}
