#!/system/bin/sh
# Copies the themes that ES-DE downloaded into the themes folder that ES-DE reads.
mkdir -p /sdcard/ES-DE/themes
setsid sh -c 'for theme in /sdcard/Android/data/org.es_de.frontend/files/themes/*; do cp -R "$theme" /sdcard/ES-DE/themes/ && echo "Copied ${theme##*/}"; done; echo "Done"' > /sdcard/ES-DE/jarn-copy-log.txt 2>&1 &
echo "Copying in the background. The log is /sdcard/ES-DE/jarn-copy-log.txt"
