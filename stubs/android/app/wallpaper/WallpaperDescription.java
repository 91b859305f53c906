// Stand-in for the host: Robolectric 4.18.1 names this Android 16 class, which SDK 35 lacks. Tests only.
package android.app.wallpaper;

/**
 * Has no members here, unlike the platform class, which has methods.
 */
public final class WallpaperDescription {
}
