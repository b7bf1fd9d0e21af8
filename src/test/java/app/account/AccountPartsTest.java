/*
 * Checks the account request parcels by round-tripping them and by reading hand-built parcels
 * whose fields use the id-and-size header format that ParcelWriter writes. It also checks equality
 * of access requests, the resource string lookup by name, the two result launchers and the
 * client's minimum APK version. Hand-built parcels come from raw, which writes bare ints, and from
 * object, which frames them inside an object header.
 */
package app.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Proxy;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import connection.ClientVersion;
import connection.ConnectionStatus;
import connection.Feature;
import parcel.ParcelReader;
import serialization.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class AccountPartsTest {
    private static final ConnectionStatus OK = new ConnectionStatus(0, "ok");

    /**
     * Writes and reads back in one parcel; the position check fails if the reader leaves bytes
     * unread or runs past what the writer produced.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    private static Parcel raw(int... ints) {
        Parcel parcel = Parcel.obtain();
        for (int i : ints) {
            parcel.writeInt(i);
        }
        parcel.setDataPosition(0);
        return parcel;
    }

    /** Builds an object holding the given raw ints after the object header. */
    private static Parcel object(int... ints) {
        Parcel parcel = Parcel.obtain();
        // The object header uses the long form through beginHeader, so its size is patched to the
        // bytes of the given ints, for example 12 for three ints.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        for (int i : ints) {
            parcel.writeInt(i);
        }
        ParcelWriter.finishHeader(parcel, start);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * An empty anonymous Stub gives a local binder, so each call returns a distinct object.
     */
    private static AccountAccessor.Stub stub() {
        return new AccountAccessor.Stub() {
        };
    }

    @Test
    public void accountAccessRequestRoundTrip() {
        AccountAccessRequest request = new AccountAccessRequest(3, stub(), OK, true, false);
        AccountAccessRequest read = roundTrip(request, AccountAccessRequest.CREATOR);
        assertEquals(3, read.version);
        // Within one process the binder object itself comes back, so identity holds.
        assertSame(request.binder, read.binder);
        assertEquals(OK, read.account);
        assertTrue(read.allowAccess);
        assertFalse(read.fromCrossClient);
        // A null binder reads back as null.
        assertNull(roundTrip(new AccountAccessRequest(1, null, OK, false, true), AccountAccessRequest.CREATOR).binder);
    }

    private static AccountAccessRequest request(IBinder binder, ConnectionStatus account) {
        return new AccountAccessRequest(1, binder, account, false, false);
    }

    @Test
    public void equalsComparesAccountsAndAccessors() {
        Binder remote = new Binder();
        AccountAccessor.Stub local = stub();
        // Version and both flags differ here, yet the requests are equal, so equality looks only
        // at the account and the binder.
        assertEquals(request(remote, OK), new AccountAccessRequest(2, remote, OK, true, true));
        assertFalse(request(remote, OK).equals(request(remote, new ConnectionStatus(8, "ok"))));
        assertFalse(request(remote, OK).equals(request(new Binder(), OK)));
        assertEquals(request(local, OK), request(local, OK));
        assertFalse(request(local, OK).equals(request(stub(), OK)));
        // Two null binders with equal accounts still compare equal.
        assertEquals(request(null, OK), request(null, OK));
    }

    @Test
    public void absentFieldsKeepDefaultsAndUnknownFieldsAreSkipped() {
        // Field 9 (8 bytes, unknown), then field 1 = 7.
        Parcel parcel = object((8 << 16) | 9, 11, 12, (4 << 16) | 1, 7);
        // Version 7 comes from field 1 after the 8 bytes of field 9 (11 and 12) are skipped; the
        // binder and account fields are absent and stay null.
        AccountAccessRequest read = AccountAccessRequest.CREATOR.createFromParcel(parcel);
        assertEquals(7, read.version);
        assertNull(read.binder);
        assertNull(read.account);
        // Field 3 carries 5 into code and field 9 (4 bytes, value 0) is skipped, so version keeps
        // its default 0.
        SignInAccountRequest signIn = SignInAccountRequest.CREATOR.createFromParcel(object((4 << 16) | 3, 5, (4 << 16) | 9, 0));
        assertEquals(0, signIn.version);
        assertEquals(5, signIn.code);
        assertNull(signIn.account);
        // The parcel holds only an unknown field 7, so extras and features stay null.
        ConnectionRequestParcel empty = ConnectionRequestParcel.CREATOR.createFromParcel(object((4 << 16) | 7, 1));
        assertNull(empty.extras);
        assertNull(empty.features);
    }

    /**
     * Each case must throw ParseException: a declared size that does not match an int, an object
     * header claiming 64 bytes when 8 follow, field 9 claiming 12 bytes with only 4 left in the
     * object, and a first int whose id 1 is not the object header's id.
     */
    @Test
    public void readerRefusesBadObjects() {
        // Field 1 declared 8 bytes where an int takes 4.
        assertThrows(ParcelReader.ParseException.class,
                () -> AccountAccessRequest.CREATOR.createFromParcel(object((8 << 16) | 1, 1, 2)));
        // An object header claiming more bytes than the parcel holds.
        assertThrows(ParcelReader.ParseException.class,
                () -> SignInAccountRequest.CREATOR.createFromParcel(raw(0xFFFF0000 | 20293, 64, (4 << 16) | 1, 1)));
        // A field running past the object's end.
        assertThrows(ParcelReader.ParseException.class,
                () -> ConnectionRequestParcel.CREATOR.createFromParcel(object((12 << 16) | 9, 0)));
        // Not an object header.
        assertThrows(ParcelReader.ParseException.class, () -> AccountAccessRequest.CREATOR.createFromParcel(raw((4 << 16) | 1, 1)));
    }

    @Test
    public void connectionRequestParcelRoundTrip() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Feature[] features = {new Feature("sign_in", 3), new Feature("maps", 1)};
        ConnectionRequestParcel read = roundTrip(new ConnectionRequestParcel(extras, features), ConnectionRequestParcel.CREATOR);
        assertEquals("v", read.extras.getString("k"));
        assertEquals(2, read.features.length);
        assertEquals("sign_in", read.features[0].name);
        assertEquals(3, read.features[0].version);
    }

    @Test
    public void signInAccountRequestRoundTrip() {
        Account account = new Account("dad@example.com", "com.google");
        GoogleSignInAccount signedIn = GoogleSignInAccount.fromAccount(account);
        SignInAccountRequest read = roundTrip(new SignInAccountRequest(2, account, 5, signedIn), SignInAccountRequest.CREATOR);
        assertEquals(2, read.version);
        assertEquals(account, read.account);
        assertEquals(5, read.code);
        assertEquals(signedIn, read.googleSignInAccount);
    }

    @Test
    public void resourceStringLookupFindsByName() {
        // A known resource name returns the same text as the id lookup, and an unknown name gives
        // null rather than throwing.
        ResourceStringLookup lookup = new ResourceStringLookup(RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.applovin.sdk.R.string.common_google_play_services_unknown_issue),
                lookup.getStringByName("common_google_play_services_unknown_issue"));
        assertNull(lookup.getStringByName("no_such_string_here"));
    }

    @Test
    public void launchersStartWithRequestCodeTwo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent("test.PICK");
        // With a null intent nothing is started; with an intent, it goes out with request code 2.
        new StartActivityForResult(activity, null).start();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        new StartActivityForResult(activity, intent).start();
        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        assertSame(intent, result.intent);
        assertEquals(2, result.requestCode);

        Object[][] started = new Object[1][];
        // The proxy records the arguments of any call on the fragment, so started[0] stays null
        // unless some method is invoked.
        LifecycleFragment fragment = (LifecycleFragment) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LifecycleFragment.class}, (p, method, args) -> started[0] = args);
        new StartIntentForResult(null, fragment).start();
        assertNull(started[0]);
        new StartIntentForResult(intent, fragment).start();
        // The intent and request code 2 are what StartIntentForResult passes to the fragment.
        assertArrayEquals(new Object[] {intent, 2}, started[0]);
    }

    @Test
    public void clientMinApkVersionIsClientVersion() {
        // minApkVersion is static, so the test restores it in finally to keep other tests
        // unaffected.
        int saved = ClientVersion.minApkVersion;
        ClientVersion.minApkVersion = 1234;
        try {
            assertEquals(1234, new AccountAccessorClient<>().getMinApkVersion());
        } finally {
            ClientVersion.minApkVersion = saved;
        }
    }
}
