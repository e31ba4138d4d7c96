/*
 * Abstract BaseWidget subclass that only passes the context and holder to the superclass
 * constructor.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractBaseWidget extends BaseWidget {
    public AbstractBaseWidget(Context context, KindedHolder kindedHolder) {
        super(context, kindedHolder);
    }
}
