package app.events.db;

import android.database.Cursor;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.actions.internal.ActionResultLogger;
import im.getsocial.sdk.core.users.converter.UserWireConverter;
import im.getsocial.sdk.internal.Func;
import im.getsocial.sdk.internal.api.usecase.CurrentUserUseCase;
import im.getsocial.sdk.communities.converters.CommunityWireConverters;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.wire.JWvbLzaedN;
import im.getsocial.sdk.internal.wire.UserWireModel;
import im.getsocial.sdk.internal.wire.ruWsnwUPKh;
import im.getsocial.sdk.internal.network.payload.NotificationButtonPayload;
import im.getsocial.sdk.notifications.internal.mapper.NotificationMapper;
import im.getsocial.sdk.ui.SocialUiActions;

import java.util.ArrayList;

/**
 * kind only selects the branch in map(). Every other method behaves the same for all instances.
 */
public final class CursorBlobReader implements SQLiteEventStore.DatabaseWork, Callback, Func, Mapper, CompletionCallback, ActionListener {
    public final int kind;

    /**
     * These are shared instances. kind is the only state, so one object per kind is enough.
     */
    public static final CursorBlobReader KIND_ONE = new CursorBlobReader(1);
    public static final CursorBlobReader KIND_TWO = new CursorBlobReader(2);
    public static final CursorBlobReader KIND_THREE = new CursorBlobReader(3);
    public static final CursorBlobReader KIND_FOUR = new CursorBlobReader(4);
    public static final CursorBlobReader KIND_FIVE = new CursorBlobReader(5);
    public static final CursorBlobReader KIND_SIX = new CursorBlobReader(6);
    public static final CursorBlobReader KIND_SEVEN = new CursorBlobReader(7);


    // Concatenates the blob column of all cursor rows
    @Override
    public Object apply(final Object input) {
        final Cursor cursor = (Cursor)input;
        final ArrayList<byte[]> list = new ArrayList<byte[]>();
        int totalLength = 0;
        // The first pass reads each row's blob from column 0 and adds up the lengths. The output
        // is then allocated once at exact size; for example, blobs of 3 and 5 bytes give an 8-byte
        // array.
        while (cursor.moveToNext()) {
            final byte[] blob = cursor.getBlob(0);
            list.add(blob);
            totalLength += blob.length;
        }
        // A cursor with no rows gives a zero-length array, not null.
        final byte[] array = new byte[totalLength];
        int offset = 0;
        for (int k = 0; k < list.size(); ++k) {
            final byte[] blob = list.get(k);
            // Blobs are joined in cursor order with nothing between them, so the query's row order
            // decides the byte order.
            System.arraycopy(blob, 0, array, offset, blob.length);
            offset += blob.length;
        }
        return array;
    }

    public CursorBlobReader(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object call(final Object o) {
        return CommunityWireConverters.convert((ruWsnwUPKh)o);
    }

    @Override
    public void handleAction(final Action action) {
        SocialUiActions.handleAction(action);
    }

    @Override
    public Object map(final Object o) {
        // Kinds 3 and 4 have their own branches. Every other kind takes the default branch.
        switch (this.kind) {
            case 3: {
                return CommunityWireConverters.convert((JWvbLzaedN)o);
            }
            case 4: {
                return NotificationMapper.toButton((NotificationButtonPayload)o);
            }
            default: {
                return UserWireConverter.convert((UserWireModel)o);
            }
        }
    }

    @Override
    public void onSuccess() {
        CurrentUserUseCase.g();
    }

    @Override
    public void onSuccess(final Object o) {
        ActionResultLogger.logDone((Integer)o);
    }
}
