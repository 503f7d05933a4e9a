JDK := $(dir $(realpath $(shell which javac)))..
LIB := /lib/drohne/libarduinocom.so
STUB := LD_PRELOAD=$(CURDIR)/target/spidev.so
MAIN := java -cp target com.ralreza.arduinonative.Tester

all: $(LIB)
	javac -d target src/main/java/com/ralreza/arduinonative/*.java

$(LIB): src/main/c/arduinocom.c
	mkdir -p $(@D)
	gcc -shared -fPIC -I$(JDK)/include -I$(JDK)/include/linux -o $@ $<

target/spidev.so: stubs/spidev.c
	gcc -shared -fPIC -o $@ $<

run: all target/spidev.so
	$(STUB) $(MAIN)

test: all target/spidev.so
	$(STUB) timeout 3 $(MAIN) | sed -n 11p | grep -x 'Array\[0\]: 9'
	timeout 3 $(MAIN) 2>&1 | grep -q 'init failed'
