/*
 * Empty AppGlideModule subclass that adds no options or components to Glide's defaults.
 */
package unnamed;

import com.bumptech.glide.module.AppGlideModule;

public class FallbackBaseClass extends AppGlideModule {
}
