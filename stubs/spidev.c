/* Stand-in for the SPI bus and the Arduino, which these machines lack. /dev/spidev0.0 opens
   /dev/null, and an SPI_IOC_MESSAGE(1) on it answers each byte with the byte received before it. */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <string.h>
#include <linux/spi/spidev.h>

static int device = -1;
static unsigned char last;

int open(const char *path, int flags, int mode)
{
	int (*real)(const char *, int, int) = dlsym(RTLD_NEXT, "open");
	if (strcmp(path, "/dev/spidev0.0"))
		return real(path, flags, mode);
	return device = real("/dev/null", flags, mode);
}

int ioctl(int fd, unsigned long request, struct spi_ioc_transfer *tr)
{
	int (*real)(int, unsigned long, void *) = dlsym(RTLD_NEXT, "ioctl");
	if (fd != device || request != SPI_IOC_MESSAGE(1))
		return real(fd, request, tr);
	unsigned char *tx = (void *)tr->tx_buf, *rx = (void *)tr->rx_buf;
	for (unsigned i = 0; i < tr->len; i++) {
		rx[i] = last;
		last = tx[i];
	}
	return tr->len;
}
