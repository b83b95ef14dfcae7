package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

// Empty lambda function
internal val SwipeToPoiZoneNestedEmptyAction: () -> Unit = {}
