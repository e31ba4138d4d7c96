/*
 * Immutable value holding a Uri, a schema, an Optional handler and an ImmutableList of migrations,
 * exposed through the zztr accessors a() to d(). e() always returns the shared zztw.a and f()
 * always returns true, so those two parts are the same for every instance. equals, hashCode and
 * toString cover these six parts, and two further flags appear only as constants in hashCode and
 * toString.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zznu;
import com.google.android.gms.internal.measurement.zztr;
import com.google.android.gms.internal.measurement.zztw;
import com.google.android.gms.internal.measurement.zzuj;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

public final class ProtoDataStoreConfig extends zztr {
    public final Uri uri;
    public final zznu schema;
    public final Optional handler;
    public final ImmutableList migrations;

    public ProtoDataStoreConfig(Uri uri, zznu schema, Optional handler, ImmutableList migrations) {
        this.uri = uri;
        this.schema = schema;
        this.handler = handler;
        this.migrations = migrations;
    }

    @Override
    public final Uri a() {
        return this.uri;
    }

    @Override
    public final zzafc b() {
        return this.schema;
    }

    @Override
    public final Optional c() {
        return this.handler;
    }

    @Override
    public final ImmutableList d() {
        return this.migrations;
    }

    @Override
    public final zzuj e() {
        return zztw.a;
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof zztr)) {
            zztr other = (zztr) obj;
            if (this.uri.equals(other.a()) && this.schema.equals(other.b()) && this.handler.equals(other.c()) && this.migrations.equals(other.d())) {
                if (zztw.a != other.e()) {
                    return false;
                }
                if (true == other.f()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds in each part with XOR and multiplication by 1000003. The trailing 1231 and 1237
        // are Boolean.hashCode of true and false, matching the fixed
        // useGeneratedExtensionRegistry=true and enableTracing=false that toString prints.
        return ((((((((((((this.uri.hashCode() ^ 1000003) * 1000003) ^ this.schema.hashCode()) * 1000003) ^ this.handler.hashCode()) * 1000003) ^ this.migrations.hashCode()) * 1000003) ^ zztw.a.hashCode()) * 1000003) ^ 1231) * 1000003) ^ 1237;
    }

    @Override
    public final String toString() {
        String uri = this.uri.toString();
        int uriLength = uri.length();
        String schema = this.schema.toString();
        int schemaLength = schema.length();
        String handler = String.valueOf(this.handler);
        String migrations = String.valueOf(this.migrations);
        String variantConfig = zztw.a.toString();
        // Capacity estimate from the parts' lengths plus the literal text; it is only a presizing
        // hint, since StringBuilder grows when it runs short.
        int length = uriLength + 34 + schemaLength + 10 + handler.length() + 13 + migrations.length() + 16 + variantConfig.length() + 32 + String.valueOf(true).length();
        StringBuilder stringBuilder = new StringBuilder(length + 22);
        stringBuilder.append("ProtoDataStoreConfig{uri=");
        stringBuilder.append(uri);
        stringBuilder.append(", schema=");
        stringBuilder.append(schema);
        stringBuilder.append(", handler=");
        stringBuilder.append(handler);
        stringBuilder.append(", migrations=");
        stringBuilder.append(migrations);
        stringBuilder.append(", variantConfig=");
        stringBuilder.append(variantConfig);
        stringBuilder.append(", useGeneratedExtensionRegistry=true, enableTracing=false}");
        return stringBuilder.toString();
    }
}
