// Stand-in for the camera kit's CartoonFilter: a cameraview filter that posterizes colours and
// darkens edges found with a Sobel pass over neighbouring texels.
package com.stark.camera.kit.filter.customfilter;

import android.opengl.GLES20;

import com.otaliastudios.cameraview.filter.BaseFilter;

public class CartoonFilter extends BaseFilter {

    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
        + "precision mediump float;\n"
        + "uniform samplerExternalOES sTexture;\n"
        + "uniform vec2 uTexelSize;\n"
        + "varying vec2 " + DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME + ";\n"
        + "float lum(vec2 o) {\n"
        + "  vec3 c = texture2D(sTexture, " + DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME + " + o * uTexelSize).rgb;\n"
        + "  return dot(c, vec3(0.299, 0.587, 0.114));\n"
        + "}\n"
        + "void main() {\n"
        + "  vec4 color = texture2D(sTexture, " + DEFAULT_FRAGMENT_TEXTURE_COORDINATE_NAME + ");\n"
        + "  float tl = lum(vec2(-1.0, -1.0)); float t = lum(vec2(0.0, -1.0)); float tr = lum(vec2(1.0, -1.0));\n"
        + "  float l = lum(vec2(-1.0, 0.0)); float r = lum(vec2(1.0, 0.0));\n"
        + "  float bl = lum(vec2(-1.0, 1.0)); float b = lum(vec2(0.0, 1.0)); float br = lum(vec2(1.0, 1.0));\n"
        + "  float gx = -tl - 2.0 * l - bl + tr + 2.0 * r + br;\n"
        + "  float gy = -tl - 2.0 * t - tr + bl + 2.0 * b + br;\n"
        + "  float edge = length(vec2(gx, gy));\n"
        + "  vec3 poster = floor(color.rgb * 6.0 + 0.5) / 6.0;\n"
        + "  float ink = 1.0 - smoothstep(0.2, 0.5, edge);\n"
        + "  gl_FragColor = vec4(poster * ink, color.a);\n"
        + "}\n";

    private int mTexelSizeLocation = -1;
    private float mTexelX = 1f / 1080f;
    private float mTexelY = 1f / 1920f;

    @Override
    public String getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        if (width > 0 && height > 0) {
            mTexelX = 1f / width;
            mTexelY = 1f / height;
        }
    }

    @Override
    public void onCreate(int programHandle) {
        super.onCreate(programHandle);
        mTexelSizeLocation = GLES20.glGetUniformLocation(programHandle, "uTexelSize");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTexelSizeLocation = -1;
    }

    @Override
    protected void onPreDraw(long timestampUs, float[] transformMatrix) {
        super.onPreDraw(timestampUs, transformMatrix);
        if (mTexelSizeLocation >= 0) GLES20.glUniform2f(mTexelSizeLocation, mTexelX, mTexelY);
    }
}
