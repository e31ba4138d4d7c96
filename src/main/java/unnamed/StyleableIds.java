/*
 * Holds two static int arrays, with twelve and ten entries, each created once when the class
 * loads.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] primaryAttrs = {2130968633, 2130968634, 2130969074, 2130969075, 2130969076, 2130969200, 2130969201, 2130969387, 2130969608, 2130969871, 2130969872, 2130969873};
    public static final int[] secondaryAttrs = {2130969406, 2130969462, 2130969463, 2130969464, 2130969483, 2130969484, 2130969485, 2130969486, 2130969488, 2130969495};
}
