// Stand-in for org.bukkit.Color of the Bukkit API (1.18): only the colours the plug-in names.
package org.bukkit;

public final class Color {
    public static final Color AQUA = new Color(0x00FFFF);
    public static final Color BLUE = new Color(0x0000FF);
    public static final Color GREEN = new Color(0x008000);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public int asRGB() {
        return rgb;
    }
}
