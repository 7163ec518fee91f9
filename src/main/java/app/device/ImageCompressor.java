/*
 * Re-encodes images as JPEG at a given quality and writes them into the app's external cache
 * directory, keeping each source file's name. compressImages calls compressImage for each file in
 * order and stops at the first IOException, which it passes on.
 */
package app.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melrotro.core.app.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import files.FileUtils;

public class ImageCompressor {

    /**
     * 压缩单张图片
     *
     * @param originalFile 原始文件
     * @return 压缩结果
     * @throws IOException 写入异常
     */
    public static File compressImage(File originalFile, int quality) throws IOException {
        File outputDir = BaseApplication.getContext().getExternalCacheDir();
        // The output takes the source file's name whatever its extension, so two inputs with the
        // same name map to the same output file.
        File outputFile = new File(outputDir, originalFile.getName());
        // 使用Bitmap解码原始图片文件
        Bitmap bitmap = BitmapFactory.decodeFile(originalFile.getAbsolutePath());
        // decodeFile returns null for a file that is missing, unreadable or not a decodable image.
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + originalFile.getAbsolutePath());
        }
        // 使用ByteArrayOutputStream压缩图片
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Bitmap.compress accepts a quality from 0 to 100; higher values keep more detail and give
        // larger files.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // 将压缩后的图片数据写入输出文件
        FileUtils.writeBytes(outputFile, outputStream.toByteArray());
        return outputFile;
    }

    /**
     * 多图片压缩
     *
     * @param originalFiles 原始文件列表
     * @param quality       压缩参数
     * @return 压缩后的图片列表
     * @throws IOException 压缩异常
     */
    public static List<File> compressImages(List<File> originalFiles, int quality) throws IOException {
        // The returned list follows the input order, one output per input.
        List<File> compressedFiles = new ArrayList<>(originalFiles.size());
        for (File originalFile : originalFiles) {
            File compressedFile = compressImage(originalFile, quality);
            compressedFiles.add(compressedFile);
        }
        return compressedFiles;
    }
}
