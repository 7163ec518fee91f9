/*
 * Finds an image's type or orientation by asking each ImageHeaderParser in list order and
 * returning the first answer that is not UNKNOWN or -1. Each public overload adapts one input
 * source (stream, ByteBuffer or file descriptor rewinder) into a ParserTypeFunction or
 * ParserIntFunction, and getFirstValidType or getFirstValidInt drives the loop over the parsers.
 * Stream inputs are marked once and reset after every parser, and descriptor inputs are rewound
 * before and after every parser, so each parser starts reading from the same position. A null
 * stream or buffer returns UNKNOWN or -1 without consulting any parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import b0.BufferedStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import v.ByteArrayPool;

public final class ImageHeaderParserUtils {

    /**
     * Callback that runs one parser against an input captured by the caller; getFirstValidInt
     * treats a result of -1 as no answer.
     */
    public interface ParserIntFunction {
        int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Callback that runs one parser against an input captured by the caller; getFirstValidType
     * treats UNKNOWN as no answer.
     */
    public interface ParserTypeFunction {
        ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Streams without mark support are wrapped in a BufferedStream, which draws on
        // byteArrayPool, so that the mark and reset calls below can be used.
        if (!inputStream.markSupported()) {
            inputStream = new BufferedStream(inputStream, byteArrayPool);
        }
        // Allow up to 5 MB to be read before the stream is reset.
        inputStream.mark(5242880);
        // A final copy is needed because the anonymous class below captures it, while the
        // parameter itself may have been reassigned above.
        final InputStream markedStream = inputStream;
        return getFirstValidType(list, new ParserTypeFunction() {
            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    // Reset runs even when the parser throws, so the next parser, or the caller,
                    // sees the stream at the marked position; reading past the 5 MB mark limit
                    // before this may invalidate the mark.
                    markedStream.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getFirstValidType(list, new ParserTypeFunction() {
            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                // Unlike the stream overload, nothing is reset between parsers here; each parser
                // is handed the same ByteBuffer object.
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    /**
     * Returns at the first parser whose result is not UNKNOWN, so list order sets priority; an
     * empty list or all-UNKNOWN results give UNKNOWN, and an IOException from any parser
     * propagates and ends the search.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getFirstValidType(@NonNull List<ImageHeaderParser> list, ParserTypeFunction parserTypeFunction) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parseType = parserTypeFunction.parseType(list.get(i));
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same search as getFirstValidType with -1 as the no-answer value: for parser results -1, 6, 3
     * the loop stops at the second parser and returns 6 without calling the third.
     */
    public static int getFirstValidInt(@NonNull List<ImageHeaderParser> list, ParserIntFunction parserIntFunction) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parseOrientation = parserIntFunction.parseOrientation(list.get(i));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        return getFirstValidType(list, new ParserTypeFunction() {
            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream bufferedStream = null;
                try {
                    // Each parser gets a fresh FileInputStream over the rewound descriptor,
                    // wrapped in a BufferedStream, so it reads from the start of the file.
                    bufferedStream = new BufferedStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getType(bufferedStream);
                } finally {
                    if (bufferedStream != null) {
                        try {
                            // Close failures are swallowed so they cannot replace the parser's
                            // result or exception.
                            bufferedStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Rewinding again after each parser leaves the descriptor at its start for the
                    // next parser and for whatever reads the file after detection.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    @RequiresApi(21)
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        return getFirstValidInt(list, new ParserIntFunction() {
            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream bufferedStream = null;
                try {
                    // Same fresh stream per parser and same cleanup as the descriptor getType
                    // overload; here the parser also receives byteArrayPool.
                    bufferedStream = new BufferedStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getOrientation(bufferedStream, byteArrayPool);
                } finally {
                    if (bufferedStream != null) {
                        try {
                            bufferedStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Mirrors the stream getType overload: null input returns -1 without consulting parsers, and
     * the stream is marked once and reset after each parser.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ByteArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new BufferedStream(inputStream, byteArrayPool);
        }
        // Allow up to 5 MB to be read before the stream is reset.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return getFirstValidInt(list, new ParserIntFunction() {
            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }
}
