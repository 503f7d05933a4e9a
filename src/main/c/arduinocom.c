#include <jni.h>
#include <fcntl.h>
#include <sys/ioctl.h>
#include <linux/spi/spidev.h>

static int fd = -1;

JNIEXPORT jint JNICALL Java_com_ralreza_arduinonative_Spi_init(JNIEnv *env, jobject spi)
{
	fd = open("/dev/spidev0.0", O_RDWR);
	return fd < 0 ? -1 : 0;
}

JNIEXPORT jbyteArray JNICALL Java_com_ralreza_arduinonative_Spi_spi(JNIEnv *env, jobject spi, jbyteArray sendBuffer, jint length)
{
	jbyte tx[length], rx[length];
	struct spi_ioc_transfer tr = {.tx_buf = (unsigned long)tx, .rx_buf = (unsigned long)rx,
		.len = length, .speed_hz = 500000, .bits_per_word = 8};
	(*env)->GetByteArrayRegion(env, sendBuffer, 0, length, tx);
	if (ioctl(fd, SPI_IOC_MESSAGE(1), &tr) < 0)
		return NULL;
	jbyteArray received = (*env)->NewByteArray(env, length);
	(*env)->SetByteArrayRegion(env, received, 0, length, rx);
	return received;
}
