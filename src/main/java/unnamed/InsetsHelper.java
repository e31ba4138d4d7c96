package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.CompatUtils$InsetUsage;

/**
 * Applies the system bar and cutout insets to a view, side by side as padding or margin as an
 * InsetUsageQuad (left, top, right, bottom) says.
 */
public final class InsetsHelper {

    /**
     * Every side ignored: the view keeps its own padding and margins.
     */
    public static final InsetUsageQuad DISABLED = new InsetUsageQuad(CompatUtils$InsetUsage.IGNORE, CompatUtils$InsetUsage.IGNORE,
            CompatUtils$InsetUsage.IGNORE, CompatUtils$InsetUsage.IGNORE);

    private InsetsHelper() {
    }

    /**
     * The padding and margins the view has now are its base: each inset application starts again
     * from them, so repeated applications do not add up.
     */
    public static void applyInsets(View view, InsetUsageQuad usage) {
        Rect padding = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        Rect margins = new Rect();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
            margins.set(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
        }
        view.setTag(R.id.tag_inset_usage, usage);
        ViewCompat.setOnApplyWindowInsetsListener(view, new UsageListener(usage, padding, margins));
        ViewCompat.requestApplyInsets(view);
    }

    static final class UsageListener implements OnApplyWindowInsetsListener {
        final InsetUsageQuad usage;
        final Rect padding;
        final Rect margins;

        UsageListener(InsetUsageQuad usage, Rect padding, Rect margins) {
            this.usage = usage;
            this.padding = padding;
            this.margins = margins;
        }

        @Override
        public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
            InsetUsageQuad quad = usage;
            Insets system = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (DebugFlags.enabled)
                Log.d("CompatUtils", "Insets: " + system + ", view: " + view);
            view.setPadding(padding.left + (quad.left == CompatUtils$InsetUsage.PADDING ? system.left : 0),
                    padding.top + (quad.top == CompatUtils$InsetUsage.PADDING ? system.top : 0),
                    padding.right + (quad.right == CompatUtils$InsetUsage.PADDING ? system.right : 0),
                    padding.bottom + (quad.bottom == CompatUtils$InsetUsage.PADDING ? system.bottom : 0));
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
                mlp.leftMargin = margins.left + (quad.left == CompatUtils$InsetUsage.MARGIN ? system.left : 0);
                mlp.topMargin = margins.top + (quad.top == CompatUtils$InsetUsage.MARGIN ? system.top : 0);
                mlp.rightMargin = margins.right + (quad.right == CompatUtils$InsetUsage.MARGIN ? system.right : 0);
                mlp.bottomMargin = margins.bottom + (quad.bottom == CompatUtils$InsetUsage.MARGIN ? system.bottom : 0);
                view.setLayoutParams(mlp);
            }
            // The insets go on unchanged, so the children of the view can use them as well.
            return insets;
        }
    }
}
