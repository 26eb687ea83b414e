// Stand-in for the XKit base native library: XKitLog's file log and the high-availability service.
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <time.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static FILE *log_file = NULL;
static int min_level = 0;
static char *ha_config = NULL;

static const char LEVEL_LETTERS[] = "VDIWE";

static void make_dirs(const char *path) {
    char buf[4096];
    snprintf(buf, sizeof buf, "%s", path);
    for (char *p = buf + 1; *p; p++) {
        if (*p == '/') {
            *p = '\0';
            mkdir(buf, 0755);
            *p = '/';
        }
    }
    mkdir(buf, 0755);
}

JNIEXPORT void JNICALL Java_com_netease_yunxin_kit_xkitbase_XKitLog_init(
        JNIEnv *env, jclass cls, jint level, jstring path, jstring prefix) {
    const char *dir = (*env)->GetStringUTFChars(env, path, NULL);
    const char *name = (*env)->GetStringUTFChars(env, prefix, NULL);
    time_t now = time(NULL);
    struct tm tm;
    localtime_r(&now, &tm);
    char date[16];
    strftime(date, sizeof date, "%Y%m%d", &tm);
    char file[4096];
    snprintf(file, sizeof file, "%s/%s_%s.log", dir, name, date);

    pthread_mutex_lock(&lock);
    make_dirs(dir);
    if (log_file != NULL) {
        fclose(log_file);
    }
    log_file = fopen(file, "a");
    min_level = level;
    pthread_mutex_unlock(&lock);

    (*env)->ReleaseStringUTFChars(env, path, dir);
    (*env)->ReleaseStringUTFChars(env, prefix, name);
}

static void write_line(JNIEnv *env, int level, jstring tag, jint type, jstring module, jint tid, jstring log) {
    pthread_mutex_lock(&lock);
    if (log_file != NULL && level >= min_level) {
        const char *t = (*env)->GetStringUTFChars(env, tag, NULL);
        const char *m = (*env)->GetStringUTFChars(env, module, NULL);
        const char *l = (*env)->GetStringUTFChars(env, log, NULL);
        struct timeval tv;
        gettimeofday(&tv, NULL);
        struct tm tm;
        localtime_r(&tv.tv_sec, &tm);
        char stamp[32];
        strftime(stamp, sizeof stamp, "%Y-%m-%d %H:%M:%S", &tm);
        fprintf(log_file, "%s.%03ld %c %d [%s]%s %s: %s\n", stamp, (long) (tv.tv_usec / 1000),
                LEVEL_LETTERS[level], (int) tid, m, type == 1 ? "[API]" : "", t, l);
        fflush(log_file);
        (*env)->ReleaseStringUTFChars(env, tag, t);
        (*env)->ReleaseStringUTFChars(env, module, m);
        (*env)->ReleaseStringUTFChars(env, log, l);
    }
    pthread_mutex_unlock(&lock);
}

// One native per level, as XKitLog declares them.
#define LEVEL_METHOD(name, level)                                                                   \
    JNIEXPORT void JNICALL Java_com_netease_yunxin_kit_xkitbase_XKitLog_##name(                      \
            JNIEnv *env, jclass cls, jstring tag, jint type, jstring module, jint tid, jstring log) { \
        write_line(env, level, tag, type, module, tid, log);                                        \
    }

LEVEL_METHOD(verbose, 0)
LEVEL_METHOD(debug, 1)
LEVEL_METHOD(info, 2)
LEVEL_METHOD(warn, 3)
LEVEL_METHOD(error, 4)

// A config is kept when it is a JSON object naming an appKey.
JNIEXPORT jboolean JNICALL Java_com_netease_yunxin_kit_xkitbase_XKitHighAvailableService_nativeInit(
        JNIEnv *env, jobject thiz, jstring config) {
    const char *json = (*env)->GetStringUTFChars(env, config, NULL);
    int ok = json[0] == '{' && strstr(json, "\"appKey\"") != NULL;
    if (ok) {
        pthread_mutex_lock(&lock);
        free(ha_config);
        ha_config = strdup(json);
        pthread_mutex_unlock(&lock);
    }
    (*env)->ReleaseStringUTFChars(env, config, json);
    return ok ? JNI_TRUE : JNI_FALSE;
}

// Without a domain server every key that was initialised gets an empty domain table.
JNIEXPORT jstring JNICALL Java_com_netease_yunxin_kit_xkitbase_XKitHighAvailableService_nativeGetAvailableDomainInfo(
        JNIEnv *env, jobject thiz, jstring appKey) {
    const char *key = (*env)->GetStringUTFChars(env, appKey, NULL);
    char needle[1024];
    snprintf(needle, sizeof needle, "\"appKey\":\"%s\"", key);
    (*env)->ReleaseStringUTFChars(env, appKey, key);
    pthread_mutex_lock(&lock);
    int known = ha_config != NULL && strstr(ha_config, needle) != NULL;
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, known ? "{\"code\":0,\"msg\":\"no domain server\",\"data\":{}}"
                                           : "{\"code\":-1,\"msg\":\"not initialized\"}");
}
