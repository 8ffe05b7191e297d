/*
 * Content provider whose only real work happens in onCreate, which the platform runs when the
 * provider is created. It initializes MMKV, opens one store by ID and publishes it through the
 * static AppStore.mmkv field for other code to use. Every data method only checks its Uri argument
 * and then answers with null or -1.
 */
package org.brilaria.template.tools.init;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.mmkv.MMKV;

import app.mobile.core.main.util.ByteStrings;

import toolbox.AppStore;

// 进程启动时初始化 MMKV；增删改查方法不提供数据
public final class ToolsBoxInitProvider extends ContentProvider {

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, ByteStrings.decode(new byte[]{}, new byte[]{}));
        return -1;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, ByteStrings.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, ByteStrings.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
        // initialize must run before mmkvWithID, because MMKV sets up its storage directory from
        // the context.
        MMKV.initialize(context);

        // Mode 2 is MMKV's multi-process mode, so several processes of the app can share the
        // store.
        MMKV mmkv = MMKV.mmkvWithID(ByteStrings.decode(new byte[]{}, new byte[]{}), 2);

        Intrinsics.checkNotNullExpressionValue(mmkv, ByteStrings.decode(new byte[]{}, new byte[]{}));

        // Code that reads AppStore.mmkv relies on this assignment having run. Returning true tells
        // the platform the provider started.
        AppStore.mmkv = mmkv;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, ByteStrings.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, ByteStrings.decode(new byte[]{}, new byte[]{}));
        return -1;
    }
}
