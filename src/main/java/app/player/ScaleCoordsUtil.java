/*
 * Turns a scale mode plus surface and video sizes into a 20-float quad. calcScaleCoords derives
 * edge margins from the two aspect ratios. It hands them either to buildVertexCoords, which
 * shrinks the on-screen rectangle, or to buildTextureCoords, which keeps the rectangle full and
 * crops the sampled area. Both builders order vertices bottom-left, bottom-right, top-left,
 * top-right and hold no state.
 */
package app.player;

import com.app.mp4.alphaplayer.model.ScaleType;

public class ScaleCoordsUtil {

    /**
     * Returns 20 floats: four vertices of x, y, z, u, v each.
     * The Fit modes shrink the vertex rectangle, the other modes crop the texture.
     */
    public static float[] calcScaleCoords(ScaleType scaleType, float surfaceWidth, float surfaceHeight, float videoWidth, float videoHeight) {

        // Float division never throws, so a zero height yields Infinity or NaN ratios and
        // coordinates rather than an exception.
        float surfaceRatio = (float) surfaceWidth / surfaceHeight;
        float videoRatio = (float) videoWidth / videoHeight;

        float shrPerHeight = 0;
        float shrPerWidth = 0;

        // Only one of the two margins is set here; the other stays 0. Example: surface 2000x1000
        // (ratio 2) and video 1000x1000 (ratio 1) give shrPerWidth = 1000 / 2000 = 0.5, then (1 -
        // 0.5) / 2 = 0.25, which ScaleAspectFill trims from both top and bottom.
        if (surfaceRatio > videoRatio) {
            shrPerWidth = surfaceHeight / (surfaceWidth / videoRatio);
            shrPerWidth = (1 - shrPerWidth) / 2.0f;
        } else {
            shrPerHeight = surfaceWidth / (surfaceHeight * videoRatio);
            shrPerHeight = (1 - shrPerHeight) / 2.0f;
        }

        float[] coords;

        float vertexCoordsScale = 0;
        float proportion = 0;
        switch (scaleType) {
            case ScaleAspectFitCenter:
                // Fit-center shrinks the quad on one axis only. With the 2000x1000 surface and
                // square video, proportion = 1000 * 1 / 2000 = 0.5, then 0.25, so x runs from -0.5
                // to 0.5 at full height.
                if (surfaceRatio > videoRatio) {
                    proportion = surfaceHeight * videoRatio / surfaceWidth;
                    proportion = (1 - proportion) / 2.0f;
                    coords = buildVertexCoords(proportion, vertexCoordsScale, proportion, vertexCoordsScale);
                } else {
                    proportion = surfaceWidth / videoRatio / surfaceHeight;
                    proportion = (1 - proportion) / 2.0f;
                    coords = buildVertexCoords(vertexCoordsScale, proportion, vertexCoordsScale, proportion);
                }
                break;
            case ScaleAspectFill:
                coords = buildTextureCoords(shrPerHeight, shrPerWidth, shrPerHeight, shrPerWidth);
                break;
            case TopFill:
                // Edge-anchored fills put the whole crop on one side: with margin 0.25, TopFill
                // passes bottom 0.5 and top 0, so v runs from 0.5 to 1.
                coords = buildTextureCoords(shrPerHeight, vertexCoordsScale, shrPerHeight, 2 * shrPerWidth);
                break;
            case BottomFill:
                coords = buildTextureCoords(shrPerHeight, 2 * shrPerWidth, shrPerHeight, vertexCoordsScale);
                break;
            case LeftFill:
                coords = buildTextureCoords(vertexCoordsScale, shrPerWidth, 2 * shrPerHeight, shrPerWidth);
                break;
            case RightFill:
                coords = buildTextureCoords(2 * shrPerHeight, shrPerWidth, vertexCoordsScale, shrPerWidth);
                break;
            case TopFit:
                // Fit margins are recomputed whatever branch ran above and are positive only when
                // the surface ratio is below the video's. Example: surface 1000x2000, square
                // video: 0.5, margin 0.25, doubled bottom 0.5 maps to y = 0, so the quad fills the
                // upper half.
                shrPerHeight = surfaceWidth / videoRatio / surfaceHeight;
                shrPerHeight = (1 - shrPerHeight) / 2.0f;
                coords = buildVertexCoords(vertexCoordsScale, vertexCoordsScale, vertexCoordsScale, 2 * shrPerHeight);
                break;
            case BottomFit:
                shrPerHeight = surfaceWidth / videoRatio / surfaceHeight;
                shrPerHeight = (1 - shrPerHeight) / 2.0f;
                coords = buildVertexCoords(vertexCoordsScale, 2 * shrPerHeight, vertexCoordsScale, vertexCoordsScale);
                break;
            case LeftFit:
                shrPerWidth = surfaceHeight * videoRatio / surfaceWidth;
                shrPerWidth = (1 - shrPerWidth) / 2.0f;
                coords = buildVertexCoords(vertexCoordsScale, vertexCoordsScale, 2 * shrPerWidth, vertexCoordsScale);
                break;
            case RightFit:
                shrPerWidth = surfaceHeight * videoRatio / surfaceWidth;
                shrPerWidth = (1 - shrPerWidth) / 2.0f;
                coords = buildVertexCoords(2 * shrPerWidth, vertexCoordsScale, vertexCoordsScale, vertexCoordsScale);
                break;
            default: {
                //拉伸宽度来填充屏幕
                coords = buildTextureCoords(vertexCoordsScale, vertexCoordsScale, vertexCoordsScale, vertexCoordsScale);
                break;
            }
        }

        return coords;
    }


    /**
     * Shrinks the vertex rectangle by the given margins; the texture coordinates stay full
     * (u from 0.5 to 1).
     */
    public static float[] buildVertexCoords(float left, float top, float right, float bottom) {
        float[] coords = new float[20];
        // Margins are fractions of the full size; doubling maps them into clip space, so margin 0
        // gives -1 and 0.5 gives 0.
        float left1 = left * 2 - 1;
        float down = bottom * 2 - 1;
        //顶点坐标0 左下角
        coords[0] = left1;
        coords[1] = down;
        coords[2] = 0;
        coords[3] = 0.5f;
        coords[4] = 0;

        float right1 = 1 - right * 2;
        coords[5] = right1;
        coords[6] = down;//顶点坐标1
        coords[7] = 0;
        coords[8] = 1;
        coords[9] = 0;

        coords[10] = left1;
        float top1 = 1 - top * 2;
        coords[11] = top1;//顶点坐标2
        coords[12] = 0;
        coords[13] = 0.5f;
        coords[14] = 1;

        coords[15] = right1;//顶点坐标3
        coords[16] = top1;
        coords[17] = 0;
        coords[18] = 1;
        coords[19] = 1;

        return coords;
    }


    /**
     * Keeps the full-screen vertex rectangle and crops the texture coordinates by the given margins.
     */
    public static float[] buildTextureCoords(float left, float top, float right, float bottom) {
        float[] coords = new float[20];
        float down = 0f + bottom;
        coords[0] = -1;//顶点坐标0 左下角
        coords[1] = -1;
        coords[2] = 0;


        // u is halved into the 0.5 to 1 range while v margins apply unscaled over 0 to 1; a left
        // margin of 0.25 gives u = 0.625.
        float left1 = left / 2 + 0.5f;
        coords[3] = left1;//纹理坐标0 左下角
        coords[4] = down;

        coords[5] = 1;
        coords[6] = -1;//顶点坐标1
        coords[7] = 0;

        float right1 = 1 - right / 2;
        coords[8] = right1;
        coords[9] = down;


        float top1 = 1 - top;
        coords[10] = -1;
        coords[11] = 1;//顶点坐标2
        coords[12] = 0;


        coords[13] = left1;
        coords[14] = top1;


        coords[15] = 1;
        coords[16] = 1;//顶点坐标3
        coords[17] = 0;

        coords[18] = right1;
        coords[19] = top1;
        return coords;
    }
}
