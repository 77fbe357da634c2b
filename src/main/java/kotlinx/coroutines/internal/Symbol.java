/*
 * One object holds a string and answers several callback roles with it. As a Gson constructor it
 * always throws, using the string as the message. As an emoji callback it flags a rasterizer when
 * the scanned span equals the string. As a remote call it passes the string to zzC, and its zza
 * sends itself as a write call. As a task listener it reports whether unsubscribing from the topic
 * named by the string succeeded.
 */
package kotlinx.coroutines.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import androidx.emoji2.text.EmojiProcessor$EmojiProcessCallback;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.partypoopers.rah2arabic.FirebaseUtils;

import java.util.HashMap;

public final class Symbol implements EmojiProcessor$EmojiProcessCallback, zzap, RemoteCall, ObjectConstructor, OnCompleteListener {

    // Selects which of the merged behaviours toString() uses.
    public final int classId;

    public final String symbol;

    /**
     * The one-argument constructor passes classId 0, which makes toString render the angle-bracket
     * form.
     */
    public Symbol(String symbol, int classId) {
        this.classId = classId;
        this.symbol = symbol;
    }

    public Symbol(String symbol) {
        this(symbol, 0);
    }

    @Override
    public final Object construct() {
        throw new JsonIOException(this.symbol);
    }

    @Override
    public final boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer typefaceEmojiRasterizer) {
        // A span that does not match leaves the rasterizer untouched and returns true; a match
        // returns false.
        if (!TextUtils.equals(charSequence.subSequence(start, end), this.symbol)) {
            return true;
        }
        // Keeps the two low bits of mCache, clears the rest and sets the bit with value 4; for
        // example, 9 becomes (9 & 3) | 4 = 5.
        typefaceEmojiRasterizer.mCache = (typefaceEmojiRasterizer.mCache & 3) | 4;
        return false;
    }

    @Override
    public final String toString() {
        switch (this.classId) {
            case 0:
                return "<" + this.symbol + '>';
            default:
                // Any classId other than 0 falls back to Object's identity string.
                return super.toString();
        }
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        ((zzah) client).zzC((TaskCompletionSource) completionSource, this.symbol);
    }

    @Override
    public final void onComplete(Task task) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The event payload holds the topic string and the task's success flag, sent under a fixed
        // event name.
        hashMap.put("topic", this.symbol);
        hashMap.put("success", task.isSuccessful());
        FirebaseUtils.sendSocialAsyncEvent("FirebaseCloudMessaging_UnsubscribeFromTopic", hashMap);
    }

    @Override
    public final Task zza(GoogleApi googleApi) {
        // The built call runs this object's accept with the fixed method key 6695.
        return googleApi.doWrite(TaskApiCall.builder().run(this).setMethodKey(6695).build());
    }

    @Override
    public final Object getResult() {
        return this;
    }
}
