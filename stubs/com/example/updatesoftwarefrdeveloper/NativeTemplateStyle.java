// Stand-in for the ad network's native template style (the native-templates NativeTemplateStyle):
// this build has no ad network.
package com.example.updatesoftwarefrdeveloper;

public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
