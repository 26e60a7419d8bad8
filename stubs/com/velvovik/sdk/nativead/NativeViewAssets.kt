/*
 * Stand-in for the host mediation SDK's native view assets (the host can't be had here): the views
 * of a rendered native ad that take clicks.
 */
package com.velvovik.sdk.nativead

import android.view.View

class NativeViewAssets(val clickableViews: List<View>)
