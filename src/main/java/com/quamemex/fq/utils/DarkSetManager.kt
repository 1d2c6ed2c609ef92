/*
 * Switches the app between light, dark and follow-system themes through AppCompatDelegate's
 * default night mode, using the three string constants as mode keys. changeModel stores the key
 * through AppUtils, reads it back, applies the mode and restarts the app.
 * saveLocalModelAnReStarApp applies a key directly, and isDarkModel reports the current default
 * mode.
 */
package com.quamemex.fq.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.quamemex.fq.app.AppUtils
import com.welvoria.ll.git.base_logic.utils.ActivityMangers

class DarkSetManager private constructor() {

    companion object {
        const val LIGHT_MODEL="light_model"
        const val DARK_MODEL="dark_model"
        const val FOLLOW_SYSTEM_MODEL="follow_system_model"
        @JvmStatic
        val getInstance: DarkSetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DarkSetManager() }
    }

    fun  changeModel(model:String,context: Context){
        AppUtils.setThemeModel(model)
        // The mode applied is the one read back from AppUtils, not the argument. A value matching
        // none of the three keys leaves the night mode unchanged, but the app is still restarted.
        when(AppUtils.getThemeModel()){
            DarkSetManager.DARK_MODEL->AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            DarkSetManager.FOLLOW_SYSTEM_MODEL->{
                 // Follow-system is turned into an explicit YES or NO from the current
                 // configuration, so isDarkModel reflects it afterwards.
                 if(AppUtils.getmInstance().isDarkConfiguration ){
                     AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                 }else{
                     AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                 }

            }
            DarkSetManager.LIGHT_MODEL->AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        ActivityMangers.restartApp(context);
    }

    fun  isDarkModel():Boolean{
       // True only for MODE_NIGHT_YES. MODE_NIGHT_FOLLOW_SYSTEM, as set by
       // saveLocalModelAnReStarApp, reads as false even when the system is dark.
       return AppCompatDelegate.getDefaultNightMode()==AppCompatDelegate.MODE_NIGHT_YES
    }

    fun  saveLocalModelAnReStarApp(model:String){
        when(model){
            DARK_MODEL->{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            FOLLOW_SYSTEM_MODEL->{
                val m=AppCompatDelegate.getDefaultNightMode()
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                val isAppLogin = AppUtils.isAppLogin



            }
            LIGHT_MODEL->{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

}
