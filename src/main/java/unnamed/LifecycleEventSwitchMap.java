package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Maps each Lifecycle.Event ordinal to a 1-based case number for switch statements. Any ordinal
 * that is not assigned stays 0.
 */
public abstract class LifecycleEventSwitchMap
{

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static 
    {
        int[] ai = new int[Lifecycle.Event.values().length];
        // Catching NoSuchFieldError means a constant missing at runtime leaves its slot at 0
        // instead of failing class initialisation.
        try
        {
            ai[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            ai[Lifecycle.Event.ON_START.ordinal()] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror1) { }
        try
        {
            ai[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror2) { }
        try
        {
            ai[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        }
        catch (NoSuchFieldError nosuchfielderror3) { }
        try
        {
            ai[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        }
        catch (NoSuchFieldError nosuchfielderror4) { }
        try
        {
            ai[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        }
        catch (NoSuchFieldError nosuchfielderror5) { }
        try
        {
            ai[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        }
        catch (NoSuchFieldError nosuchfielderror6) { }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ai;
    }
}
