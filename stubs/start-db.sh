#!/bin/sh
# Starts MariaDB, installed from Debian when missing, with the stand-in's database hotel.
set -e
cd "$(dirname "$0")"
[ -x /usr/sbin/mariadbd ] || { apt-get update && apt-get install -y mariadb-server; }
service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS hotel; CREATE USER IF NOT EXISTS hotel@localhost IDENTIFIED BY 'hotel';
  GRANT ALL ON hotel.* TO hotel@localhost"
mariadb hotel < hotel.sql
