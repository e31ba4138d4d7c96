/*
 * Holds an instant in milliseconds, with microseconds and whole seconds derived from it. Equality,
 * hash and text use millis alone. The four-argument constructor serves kotlinx serialization,
 * taking a mask of which fields were decoded.
 */
package unnamed;

public final class Timestamp
{
    public static final TimestampCompanion Companion = new TimestampCompanion();
    public final long millis;
    public final long micros;
    public final long seconds;

    public Timestamp(long millis)
    {
        this.millis=millis;
        this.micros=millis*1000L;
        // Division truncates toward zero, so 1500 ms gives 1 s and -1500 ms gives -1 s.
        this.seconds=millis/1000L;
    }

    public Timestamp(int seen,long millis,long micros,long seconds)
    {
        // Bit 1 of seen marks millis and is required; without it throwMissingFieldException is called. Bits 2 and 4
        // mark micros and seconds.
        if(1!=(seen&1)){
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, TimestampSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        else{
            this.millis=millis;
            // A field missing from the mask is derived from millis as in the one-argument
            // constructor.
            if((seen&2)==0)
                this.micros=millis*1000L;
            else
                this.micros=micros;
            if((seen&4)==0)
                this.seconds=millis/1000L;
            else
                this.seconds=seconds;
        }
    }

    public boolean equals(Object other)
    {
        if(this==other) {
            return true;
        }
        if(other instanceof Timestamp){

            return this.millis==((Timestamp)other).millis;
        }
        return false;
    }

    public int hashCode()
    {
        // Folds the high and low 32 bits of millis, the same result as Long.hashCode.
        return (int)(this.millis^this.millis>>>32);
    }

    public String toString()
    {
        return "Time(ms="+this.millis+")";
    }
}
