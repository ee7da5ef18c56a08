/*
 * Reads one shape object from a Lottie-style JSON stream and returns the matching ShapeContent. It
 * first scans the object's keys until it reaches "ty", noting "d" if seen on the way and skipping
 * everything else. It then passes the reader, still inside the same object, to the parser chosen
 * by that type code. Afterwards it skips whatever fields that parser left unread and closes the
 * object, so the reader ends just past this object. The result is null when the object has no "ty"
 * key or the code is not recognised.
 */
package anim.shape.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import logging.Logger2;
import shapes.ShapeContent;

import java.io.IOException;

public class ShapeParser {

    /**
     * Option indices match the switch below: selectName gives 0 for "ty", 1 for "d" and -1 for any
     * other name.
     */
    public static final JsonReader.Options TYPE_KEYS = JsonReader.Options.of("ty", "d");

    public static ShapeContent parseShape(JsonReader reader, LottieComposition composition)
            throws IOException {

        ShapeContent shape = null;

        reader.beginObject();

        String type = null;
        // value of "d", used by ellipses and stars; 2 when the key is absent
        int windingDirection = 2;
        // stops at "ty" so the rest of the object is left to the parser of that type
        typeLoop:
        while (reader.hasNext()) {
            switch (reader.selectName(TYPE_KEYS)) {
                case 0 -> {
                    type = reader.nextString();
                    break typeLoop;
                }
                // Only a "d" that comes before "ty" is caught here; any later one is left to the
                // type parser.
                case 1 -> windingDirection = reader.nextInt();
                default -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }

        // Without "ty" the loop has already read every field, so the object can be closed at once.
        if (type == null) {
            reader.endObject();
            return null;
        }

        switch (type) {
            case "gr" -> shape = GroupParser.parse(reader, composition);
            case "st" -> shape = StrokeParser.parse(reader, composition);
            case "gs" -> shape = GradientStrokeParser.parse(reader, composition);
            case "fl" -> shape = FillParser.parse(reader, composition);
            case "gf" -> shape = GradientFillParser.parse(reader, composition);
            case "tr" -> shape = TransformParser.parse(reader, composition);
            case "sh" -> shape = ShapePathParser.parse(reader, composition);
            case "el" -> shape = EllipseParser.parse(reader, composition, windingDirection);
            case "rc" -> shape = RectangleParser.parse(reader, composition);
            case "tm" -> shape = TrimParser.parse(reader, composition);
            case "sr" -> shape = StarParser.parse(reader, composition, windingDirection);
            case "mm" ->   {
                shape = MergePathsParser.parse(reader);
                composition.addWarning("Animation contains merge paths. Merge paths are only " +
                    "supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
            }
            case "rd" -> shape = RoundedCornersParser.parse(reader, composition);
            case "rp" -> shape = RepeaterParser.parse(reader, composition);
            default -> Logger2.warning("Unknown shape type " + type);
        }

        // A type parser may stop before the closing brace, and an unknown type reads nothing at
        // all, so leftover values are drained here to let endObject succeed.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endObject();

        return shape;
    }
}
