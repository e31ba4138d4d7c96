/*
 * Appends one preset element for each SoundFont preset mapping it receives under a fixed parent
 * element of a DOM document, each after the children added before it.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;

import java.util.function.Consumer;


import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class PresetMappingWriter implements Consumer {
    public final Document d;
    public final Element parent;

    public PresetMappingWriter(Document d, Element parent)
    {
        this.d = d;
        this.parent = parent;
    }

    @Override
    public final void accept(Object obj)
    {
        // For example, source bank 0 preset 5 and destination bank 128 preset 0 give spreset="5",
        // dbank="128" and dpreset="0", with no sbank.
        SoundFontConfiguration.PresetMapping v = (SoundFontConfiguration.PresetMapping) obj;

        Element e = d.createElement("preset");
        parent.appendChild(e);

        // bank attributes are written only when not zero
        if (v.source.bank != 0) e.setAttribute("sbank", Short.toString(v.source.bank));
        e.setAttribute("spreset", Short.toString(v.source.preset));

        if (v.destination.bank != 0) e.setAttribute("dbank", Short.toString(v.destination.bank));
        e.setAttribute("dpreset", Short.toString(v.destination.preset));
    }

    /**
     * Delegates to Consumer's default andThen.
     */
    public Consumer andThen(Consumer consumer)
    {
        return Consumer.super.andThen(consumer);
    }
}
