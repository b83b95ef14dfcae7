package com.melmetor.fenbevio.utils

import android.content.Context

class PackageUtils {
    companion object {
        /**
         *  Return the elements of @param listThirdApp which contains in installed application on device
         *  @sample installedApps(context, listOf("com.yandex.oauth")) returns listOf("com.yandex.oauth") in case when yandex passport installed and [] otherwise
         */
        fun installedApps(context: Context, listThirdApp: List<String>): List<String> {
            val installedApps = context.packageManager.getInstalledPackages(0)
            val appsToRemove = mutableListOf<String>()
            for (init in listThirdApp) {
                // Matches by substring; if several installed packages match one entry,
                // singleOrNull yields null and that entry is treated as absent.
                installedApps.singleOrNull {
                    it.packageName.contains(init)
                }?.let {
                    appsToRemove.add(it.packageName)
                }
            }
            val listAppsToCheck = listThirdApp.toMutableList()
            // Keeps only entries whose exact name equals a matched package name, so a substring
            // match on a longer name is still dropped.
            for (toRemove in listThirdApp) {
                if (!appsToRemove.contains(toRemove)) {
                    listAppsToCheck.remove(toRemove)
                }
            }
            return listAppsToCheck
        }
    }
}
