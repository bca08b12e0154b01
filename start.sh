#!/bin/sh
# Builds the program and starts it with Debian's LWJGL jar and natives (liblwjgl-java,
# liblwjgl-java-jni), so one command runs on x86 and Arm. Arguments go to the program,
# e.g. ./start.sh --username Steve --width 854 --height 480 --gameDir run
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/classpath.txt
exec java -Djava.library.path=/usr/lib/jni \
  -cp "target/classes:$(cat target/classpath.txt):/usr/share/java/lwjgl.jar:/usr/share/java/lwjgl_util.jar" \
  unnamed.Main "$@"
