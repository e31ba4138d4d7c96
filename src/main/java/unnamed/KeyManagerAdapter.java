/*
 * Passes the key to zzhme and answers each call to a by forwarding the parameters to the stored
 * zzhmd's e, returning its result and letting any GeneralSecurityException pass up.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhdz;
import com.google.android.gms.internal.ads.zzhmd;
import com.google.android.gms.internal.ads.zzhme;
import com.google.android.gms.internal.ads.zzhnz;
import com.google.android.gms.internal.ads.zzibk;

import java.security.GeneralSecurityException;

public final class KeyManagerAdapter extends zzhme
{
	public final zzhmd keyManager;

	public KeyManagerAdapter(zzibk key, zzhmd manager)
	{
		super(key);
		keyManager = manager;
	}

	@Override
	public final zzhdz a(zzhnz parameters) throws GeneralSecurityException
	{
		return keyManager.e(parameters);
	}
}
