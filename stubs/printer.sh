#!/bin/sh
# Stand-in printer: Debian's real CUPS with a raw default queue whose device is
# socket://localhost:9100, answered by socat, which appends each job to target/printed.txt.
set -e
[ -x /usr/sbin/cupsd ] && [ -x /usr/bin/lpr ] && [ -x /usr/bin/socat ] ||
    { apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -yq cups cups-bsd socat; }
pgrep -x cupsd >/dev/null || /usr/sbin/cupsd
pkill -f TCP-LISTEN:9100 || :
nohup socat -u TCP-LISTEN:9100,reuseaddr,fork OPEN:target/printed.txt,creat,append >/dev/null 2>&1 &
lpadmin -p bridge -E -v socket://localhost:9100 -m raw
lpadmin -d bridge
