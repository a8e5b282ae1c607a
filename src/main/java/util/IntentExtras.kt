package util

// Names of the extras that carry a picked APK to ApkInstaller.
object IntentExtras {
    val apkNameKey = "apk_name"
    val apkPathKey = "apk_path"
}
