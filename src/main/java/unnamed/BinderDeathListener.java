/*
 * Gives a SliderView an IBinder.DeathRecipient object; a binder death delivered to it has no
 * effect.
 */
package unnamed;

import android.os.IBinder;

/**
 * 持有一个 SliderView 的 Binder 死亡监听；构造时用自己创建一个 DeathRecipientLink，binderDied() 什么也不做。
 * */

public final class BinderDeathListener implements IBinder.DeathRecipient {
    public final SliderView sliderView;

    public BinderDeathListener(SliderView sliderView) {
        this.sliderView = sliderView;
        // The created DeathRecipientLink is not kept in a field; only the effects of its
        // constructor remain.
        new DeathRecipientLink(this);
    }

    @Override
    public final void binderDied() {
    }
}
