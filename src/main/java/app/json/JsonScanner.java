/*
 * Declares the operations of a character scanner over JSON text: reading and moving the cursor,
 * advancing and resetting tokens, checking fastjson Feature flags, and scanning field names,
 * symbols, strings, numbers and enums. Symbol-scanning methods take a SymbolTable. The typed
 * accessors from intValue to stringValue return the scanned value as an int, long, BigDecimal,
 * float, byte array or string.
 */
package app.json;

import com.alibaba.fastjson.parser.Feature;

import java.math.BigDecimal;

/**
 * JSON scanner interface.
 */
public interface JsonScanner {
    char getCurrent();

    void setPosition(int i);

    void skipChars(int i);

    int getBufferPosition();

    boolean isEnabled(Feature feature);

    int tokenPosition();

    void nextToken();

    boolean hasMore();

    void resetToken();

    void resetStringPosition();

    int getTokenKind();

    void close();

    String getCurrentString();

    void skipTokenWhitespace();

    char next();

    Number scanNumberOf(boolean isLong);

    String scanFieldName(SymbolTable symbolTable, char c);

    Enum<?> scanEnum(Class<?> enumClass, SymbolTable symbolTable, char c);

    String scanStringUntil(char c);

    int indexOfChar(char c);

    boolean isEndOfInput();

    void skipComment();

    long scanLongValue(char c);

    String scanFieldString(SymbolTable symbolTable);

    String scanSymbol(SymbolTable symbolTable);

    Number scanNumberValue();

    void skipToNextLine();

    String scanStringValue();

    int intValue();

    long longValue();

    BigDecimal decimalValue();

    float floatValue();

    byte[] bytesValue();

    String stringValue();
}
