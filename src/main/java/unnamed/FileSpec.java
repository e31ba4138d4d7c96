/*
 * Immutable value holding a file, the Path made from it, an optional name and label, and an
 * enabled flag, with equals and hashCode built from all five fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.file.Path;
import java.util.Objects;

import java.io.File;

/**
 * File spec.
 */
public final class FileSpec extends BundleUtils {

	@NonNull
	public final File file;

	@NonNull
	public final Path path;

	@Nullable
	public final String name;

	@Nullable
	public final String label;

	public final boolean enabled;

	public FileSpec(@NonNull File file,
	                @Nullable String name, @Nullable String label, boolean enabled) {
		super(0);
		this.file = file;
		// path is derived from file once, in the constructor, so two specs equal in file also
		// agree in path.
		this.path = file.toPath();
		this.name = name;
		this.label = label;
		this.enabled = enabled;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof FileSpec) {
			FileSpec other = (FileSpec) o;
			return enabled == other.enabled && Objects.equals(file, other.file)
					&& Objects.equals(path, other.path) && Objects.equals(name, other.name)
					&& Objects.equals(label, other.label);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false; each later field
		// is folded in with the usual multiply-by-31 step.
		int result = enabled ? 1231 : 1237;
		result = result * 31 + Objects.hashCode(file);
		result = result * 31 + Objects.hashCode(path);
		result = result * 31 + Objects.hashCode(name);
		result = result * 31 + Objects.hashCode(label);
		return result;
	}

	@NonNull
	@Override
	public String toString() {
		// enabled is boxed so that it can sit in the Object array beside the reference fields.
		Boolean enabledValue = enabled;
		Object[] values = new Object[5];
		int i = 0;
		values[0] = file;
		values[1] = path;
		values[2] = name;
		values[3] = label;
		values[4] = enabledValue;
		// record-style output: header, then name/value pairs
		String[] names;
		if ("".length() == 0) {
			names = new String[0];
		} else {
			names = "".split("");
		}
		StringBuilder builder = new StringBuilder();
		BundleUtils.appendSimpleName(FileSpec.class, builder, "");
		for (; i < names.length; i++) {
			builder.append(names[i]);
			builder.append("");
			builder.append(values[i]);
			if (i != names.length - 1) {
				builder.append("");
			}
		}
		return builder.append("").toString();
	}
}
