#!/usr/bin/env python3
"""Does the Android Gradle plugin's part of the Maven build with Debian's aapt (v1).

1. Unpacks each AAR's classes (classes.jar, libs/*.jar) into target/classes, or
   target/test-classes for androidx.test, since Maven puts no AAR on a class path.
2. Copies each AAR's res/ under target/aar-res, rewriting the aapt2-only syntax
   that aapt v1 refuses.
3. Builds target/android-ext.apk: a tiny "android" package that declares the
   public framework resources newer than Debian's framework-res.apk (API 29),
   with their real ids read from android-all's android.R classes.
4. Runs aapt over the app's res and the libraries' res into target/resources.ap_
   and the app's R, then writes each library's R from its own R.txt with the
   app's ids. The libraries' assets (e.g. pdfbox-android's fonts) go into the
   package with the app's, as the Android Gradle plugin merges them.
Run from the project root (Maven's antrun step does).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
M2 = os.path.expanduser('~/.m2/repository')
ANDROID_ALL = '15-robolectric-14663667-2'
APP_PACKAGE = 'com.ralrovel.eduzoneviewer'


def unpack_classes(aar, dest, unpacked):
    with zipfile.ZipFile(aar) as z:
        inner = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for name in inner:
            tmp = os.path.join(TARGET, 'tmp-classes.jar')
            with open(tmp, 'wb') as f:
                f.write(z.read(name))
            with zipfile.ZipFile(tmp) as j:
                for entry in j.namelist():
                    if entry.endswith('/') or entry.upper().startswith('META-INF/MANIFEST') \
                            or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', entry):
                        continue
                    out = os.path.join(dest, entry)
                    unpacked.append(out)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(j.read(entry))
            os.remove(tmp)


def remove_stale_classes(stamp):
    """Deletes compiled app classes from earlier builds, so a file taken out of the build cannot
    leave its class behind for others to compile against. The AARs' classes (listed in the
    stamp) stay."""
    with open(stamp) as f:
        keep = set(f.read().split('\n'))
    classes = os.path.join(TARGET, 'classes')
    for root, _, files in os.walk(classes):
        for name in files:
            path = os.path.join(root, name)
            if path not in keep and name.endswith('.class'):
                os.remove(path)


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)

    def styleable(m):
        return re.sub(r'<attr [^>]*name="android:[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def copy_res(aar_name, z, macros):
    dest = os.path.join(TARGET, 'aar-res', aar_name)
    for name in z.namelist():
        if not name.startswith('res/') or name.endswith('/'):
            continue
        out = os.path.join(dest, name[4:])
        os.makedirs(os.path.dirname(out), exist_ok=True)
        data = z.read(name)
        if name.endswith('.xml'):
            text = data.decode('utf-8')
            if name.startswith('res/values'):
                text = fix_values(text, macros)
            else:
                text = inline_macros(text.replace('"@id/', '"@+id/'), macros)
            data = text.encode('utf-8')
        with open(out, 'wb') as f:
            f.write(data)
    return dest


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:(\w+/\w+):', out))


def build_ext_apk():
    apk = os.path.join(TARGET, 'android-ext.apk')
    if os.path.exists(apk):
        return apk
    jar = f'{M2}/org/robolectric/android-all/{ANDROID_ALL}/android-all-{ANDROID_ALL}.jar'
    have = framework_names()
    work = os.path.join(TARGET, 'android-ext')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, 'res', 'values'))
    with zipfile.ZipFile(jar) as z:
        types = [n[len('android/R$'):-len('.class')] for n in z.namelist()
                 if re.fullmatch(r'android/R\$\w+\.class', n)]
    dummy = {'color': '<color name="{}">#ff000000</color>', 'dimen': '<dimen name="{}">0dp</dimen>',
             'string': '<string name="{}"></string>', 'integer': '<integer name="{}">0</integer>',
             'bool': '<bool name="{}">false</bool>', 'style': '<style name="{}"/>',
             'drawable': '<drawable name="{}">#00000000</drawable>', 'id': '<item type="id" name="{}"/>',
             'attr': '<attr name="{}"/>'}
    decls, public = [], []
    cp = jar
    for t in types:
        if t not in dummy:
            continue
        out = subprocess.run(['javap', '-constants', '-cp', cp, f'android.R${t}'],
                             capture_output=True, text=True).stdout
        for name, value in re.findall(r'public static final int (\w+) = (-?\d+);', out):
            if f'{t}/{name}' in have:
                continue
            decls.append(dummy[t].format(name))
            public.append(f'<public type="{t}" name="{name}" id="0x{int(value) & 0xffffffff:08x}"/>')
    with open(os.path.join(work, 'res', 'values', 'values.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(decls) + '\n</resources>\n')
    with open(os.path.join(work, 'res', 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    with open(os.path.join(work, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(work, 'AndroidManifest.xml'),
                    '-S', os.path.join(work, 'res'), '-F', apk], check=True)
    return apk


def read_symbols(path):
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, names, symbols, out_root):
    by_type = {}
    for key in sorted(names):
        if key in symbols:
            by_type.setdefault(key[0], []).append((key[1], symbols[key]))
    lines = [f'package {package};', '', 'public final class R {']
    for t, entries in sorted(by_type.items()):
        lines.append(f'  public static final class {t} {{')
        for name, (java_type, value) in entries:
            if java_type == 'int[]':
                value = '{' + value.strip('{} ') + '}'
            lines.append(f'    public static {java_type} {name} = {value};')
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_root, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    shutil.rmtree(os.path.join(TARGET, 'aar-res'), ignore_errors=True)
    macros = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith('res/values') and name.endswith('.xml'):
                    for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(name).decode('utf-8')):
                        macros[k] = v.strip()
    res_dirs, libraries = [], {}
    assets = os.path.join(TARGET, 'merged-assets')
    shutil.rmtree(assets, ignore_errors=True)
    stamp = os.path.join(TARGET, 'aars.unpacked')
    # The stamp names the AARs too, so an AAR added to the POM since has all of them unpacked again.
    unpack = not os.path.exists(stamp) or not set(aars) <= set(open(stamp).read().split('\n'))
    unpacked = list(aars)
    for aar in aars:
        base = os.path.basename(aar)[:-4]
        if unpack:
            unpack_classes(aar, os.path.join(TARGET, 'test-classes' if base.startswith('androidx.test.') else 'classes'),
                           unpacked)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if any(n.startswith('res/') and not n.endswith('/') for n in names):
                res_dirs.append(copy_res(base, z, macros))
            for n in names:
                if n.startswith('assets/') and not n.endswith('/'):
                    out = os.path.join(assets, n[len('assets/'):])
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(z.read(n))
            if 'R.txt' in names and 'AndroidManifest.xml' in names:
                package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
                entries = libraries.setdefault(package, set())
                for line in z.read('R.txt').decode('utf-8').splitlines():
                    parts = line.split(' ', 3)
                    if len(parts) == 4:
                        entries.add((parts[1], parts[2]))
    if unpack:
        with open(stamp, 'w') as f:
            f.write('\n'.join(unpacked))
    remove_stale_classes(stamp)
    ext = build_ext_apk()
    r_out = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_out, ignore_errors=True)
    symbols_dir = os.path.join(TARGET, 'r-txt')
    os.makedirs(r_out)
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        # The app's own assets win over a library's of the same name.
        shutil.copytree('src/main/assets', assets, dirs_exist_ok=True)
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', ext, '-I', FRAMEWORK, '--output-text-symbols', symbols_dir, '-J', r_out,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed')
    symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    for package, names in libraries.items():
        if package != APP_PACKAGE:
            write_library_r(package, names, symbols, r_out)


if __name__ == '__main__':
    main()
