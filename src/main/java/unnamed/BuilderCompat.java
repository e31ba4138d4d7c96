package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.os.Build;
import android.view.ContentInfo;

import androidx.annotation.RequiresApi;

/** Compatibility wrapper for builders. */
public abstract class BuilderCompat {

	/** Creates a new instance of {@link Font.Builder} from the given font. */
	@RequiresApi(Build.VERSION_CODES.Q)
	public static Font.Builder newFontBuilder(Font font) {
		return new Font.Builder(font);
	}


	/** Creates a new instance of {@link ContentInfo.Builder}. */
	@RequiresApi(Build.VERSION_CODES.S)
	public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
		return new ContentInfo.Builder(clip, source);
	}

}
