/*
 * Holds a media object and a type code so that a later invoke() returns the result of one of three
 * static calls on m1 with that object: d for type 0, e for type 1 and a for any other value.
 */
package unnamed;

public final class InMobiMediaSupplier implements Supplier3 {
    public final int type;
    public final com.inmobi.media.m1 mediaInstance;

    public InMobiMediaSupplier(com.inmobi.media.m1 media, int type) {
        this.type = type;
        this.mediaInstance = media;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        com.inmobi.media.m1 media = this.mediaInstance;
        switch (type) {
            case 0:
                return com.inmobi.media.m1.d(media);
            case 1:
                return com.inmobi.media.m1.e(media);
            default:
                return com.inmobi.media.m1.a(media);
        }
    }
}
