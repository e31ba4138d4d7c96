/*
 * Serializable record of one download: its numeric id, app id, file, related intent action and
 * result; toString prints every field, with the three strings in quotes.
 */
package it.selvitia.midi.download;

import java.io.Serializable;

public class Download implements Serializable {
    public long id;
    public String appId;
    public String file;
    public String intentAction;
    /**
     * Boxed, so it can be null, which toString prints as "null".
     */
    public Integer result;

    public Download(long id, String appId, String file, String intentAction, Integer result) {
        this.id = id;
        this.appId = appId;
        this.file = file;
        this.intentAction = intentAction;
        this.result = result;
    }

    @Override
    public final String toString() {
        long id = this.id;
        String appId = this.appId;
        String file = this.file;
        String intentAction = this.intentAction;
        Integer result = this.result;
        return "Download{id=" + id + ", appId='" + appId + '\'' + ", file='" + file + '\'' + ", intentAction='" + intentAction + '\'' + ", result=" + result + '}';
    }
}
