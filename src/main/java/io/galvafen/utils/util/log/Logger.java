package io.galvafen.utils.util.log;

/**
 * Tagged logger, obtained from {@link LoggerFactory}.
 */
public interface Logger {

    void d(String msg);

    void e(String msg);

    void w(String msg);
}
